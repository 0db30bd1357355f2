package collections;

/**
 * Values kept by a view model: the first size entries are in use.
 */
public final class SparseValues {
    public int size;
    public Object[] entries = new Object[0];
}
