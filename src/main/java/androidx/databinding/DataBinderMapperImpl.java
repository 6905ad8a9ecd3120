package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the data-binding compiler normally writes it):
 * it merges the app's layout table with the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new uk.co.ralvavio.nbrownapp.DataBinderMapperImpl());
    }
}
