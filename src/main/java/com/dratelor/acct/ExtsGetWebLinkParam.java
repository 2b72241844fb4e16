package com.dratelor.acct;

/**
 * Parameters of JAC_EXTS_GetWebLinks.
 */
public class ExtsGetWebLinkParam {
    /**
     * Names the product whose links are all returned when linkNameList is empty.
     */
    public String product;
    public int language;            // JAC_LANGUAGE_*
    /**
     * Comma separated link names; empty asks for every link of the product.
     */
    public String linkNameList;
}
