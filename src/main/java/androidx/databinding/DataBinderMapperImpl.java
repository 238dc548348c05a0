package androidx.databinding;

/**
 * The mapper DataBindingUtil creates when it loads. It joins the app's mapper, which in turn
 * collects the mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.media.blued_app.DataBinderMapperImpl());
  }
}
