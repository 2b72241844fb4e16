package standin;

import net.sourceforge.zbar.ImageScanner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the ZBar scanner's native library (zbarjni), which the Robolectric host does not
 * have: the scanner is created and configured as the view asks, and sees no code, since the
 * camera shows nothing here. A QR code is read from a picture instead (base.utils.QRCodeDecoder).
 */
@Implements(ImageScanner.class)
public class ShadowImageScanner {

    /**
     * Empty here, unlike ZBar's, which loads zbarjni.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }
}
