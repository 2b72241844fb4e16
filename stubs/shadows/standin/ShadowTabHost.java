package standin;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The device's own TabHost: Robolectric's built-in shadow of TabHost keeps the tabs in a list and
 * puts their indicators on the TabHost itself, where they overlap and take no taps. This shadow
 * implements nothing, so the framework's TabHost (indicators in the TabWidget, a tap selects the
 * tab) runs as on a phone.
 */
@Implements(TabHost.class)
public class ShadowTabHost extends ShadowViewGroup {

    /** The same for the tabs' specs, which the framework's TabHost reads. */
    @Implements(TabHost.TabSpec.class)
    public static class ShadowTabSpec {
    }
}
