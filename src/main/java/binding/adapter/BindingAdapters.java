package binding.adapter;

/** The app's binding adapters under the name the generated search and file bindings call. */
public final class BindingAdapters extends ui.binding.BindingAdapters {
}
