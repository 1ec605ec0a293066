package load;

import resource.Resource;

/**
 * Turns a model into a resource holding its data.
 */
public interface ModelLoader<Model, Data> {
    boolean canHandle(Model model, Options options);

    Resource<Data> load(Model model, int width, int height, Options options);
}
