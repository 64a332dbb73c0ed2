// Stands in for the Android data-binding runtime (com.android.databinding:library 3.x), which no
// registry serves: the runtime's entry mapper, merging the app's mapper and its dependencies.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new se.pelviren.bonnier.DataBinderMapperImpl());
    }
}
