package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil asks for every binding: the app module's mapper, plus,
 * through its collectDependencies, the mappers of the modules it uses (com.example.baseutils for
 * layout_notice among them).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telrotro.smartheatinguser.DataBinderMapperImpl());
    }
}
