/*
 * Glide decoder that turns a File into a FileResource holding that same file, ignoring width,
 * height and options.
 */
package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileModelLoader implements ResourceDecoder<File, File> {
    @Override
    public final boolean handles(File source, Options options) {
        // No source file is ever refused.
        return true;
    }

    @Override
    public final Resource decode(File source, int width, int height, Options options) {
        return new FileResource(source);
    }

}
