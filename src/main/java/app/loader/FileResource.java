/*
 * Glide Resource that wraps one non-null File; get hands back that same file, and recycling frees
 * nothing.
 */
package app.loader;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public final class FileResource implements Resource<File> {
    public final File file;

    public FileResource(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final Class<File> getResourceClass() {
        // The class comes from the runtime object, so a File subclass reports that subclass.
        return (Class<File>)file.getClass();
    }

    @Override
    public final File get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {}
}
