package standin;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.transcoder.ImageTranscoder;
import com.facebook.imagepipeline.transcoder.MultiImageTranscoderFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the device's side of Fresco's image pipeline: on a phone the bytes of an image being
 * loaded (a local file, say) are held in native memory (NativeMemoryChunk, libimagepipeline.so)
 * and JPEGs are resized by the native transcoder (native-imagetranscoder), neither of which the
 * Robolectric host has. Here the bytes are held in Java buffers (Fresco's own BufferMemoryChunk
 * pool) and Fresco's own Java transcoder is used, so the pipeline decodes the image as it would.
 */
@Implements(PoolFactory.class)
public class ShadowPoolFactory {

    @RealObject
    private PoolFactory mReal;

    private PooledByteBufferFactory mFactory;

    @Implementation
    protected PooledByteBufferFactory getPooledByteBufferFactory(int memoryChunkType) {
        // memoryChunkType is ignored: every type gets one Java buffer factory, where Fresco picks
        // the pool by type.
        if (mFactory == null) {
            mFactory = new MemoryPooledByteBufferFactory(mReal.getBufferMemoryChunkPool(),
                    mReal.getPooledByteStreams());
        }
        return mFactory;
    }

    /** No native transcoder: Fresco falls back to its Java one (SimpleImageTranscoder). */
    @Implements(MultiImageTranscoderFactory.class)
    public static class ShadowTranscoderFactory {
        @Implementation
        protected ImageTranscoder getNativeImageTranscoder(ImageFormat format, boolean resizing) {
            return null;
        }
    }
}
