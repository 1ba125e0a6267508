package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: it hands on to the library's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zendetor.gui.DataBinderMapperImpl());
    }
}
