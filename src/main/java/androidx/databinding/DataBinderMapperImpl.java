package androidx.databinding;

/**
 * The app's data-binding entry point, which Android's build tools generate and DataBindingUtil loads
 * by this name: it merges the app's mapper (which collects each module's mapper) and the mapper of
 * the content-tag library, which no other mapper collects.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.hihonor.gamecenter.DataBinderMapperImpl());
    addMapper(new com.hihonor.hm.content.tag.DataBinderMapperImpl());
  }
}
