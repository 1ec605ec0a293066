package app.loader;

import load.ModelLoader;
import load.Options;

import resource.Resource;

import java.io.File;

/**
 * Accepts every File under any options and wraps it without reading it; width, height and options
 * are never used.
 */
public final class FileModelLoader implements ModelLoader<File, File> {
    @Override
    public final boolean canHandle(File source, Options options) {
        return true;
    }

    @Override
    public final Resource load(File source, int width, int height, Options options) {
        return new FileResource(source);
    }

}
