package standin;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stand-in for the device's side of the ZBar scanner view: a phone has the view's native iconv
 * library, which the Robolectric host does not, so there is nothing to load. The camera shows
 * nothing here, so no frame ever reaches the scanner (see ShadowImageScanner).
 */
@Implements(ZBarScannerView.class)
public class ShadowZBarScannerView extends ShadowViewGroup {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
