package androidx.databinding;

/**
 * App-level mapper that DataBindingUtil creates. The program's mapper answers first, so the
 * layouts both app modules name are bound by the program's classes.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Added second, so it answers only for layouts the first mapper returns null for.
    addMapper(new com.telbeto.player.DataBinderMapperImpl());
    addMapper(new com.brinelin.projectionscreen03.DataBinderMapperImpl());
  }
}
