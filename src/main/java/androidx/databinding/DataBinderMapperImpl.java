package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It hands every lookup to the app module's
 * mapper, which brings in the adapters' and the core library's mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garnetec.app.DataBinderMapperImpl());
    }
}
