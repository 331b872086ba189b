/*
 * Adapts three unrelated filter types to one java.util.function.Predicate. The delegate's meaning
 * depends on selector: a commons-io PathFilter, an IOFileFilter, or a Class object used for an
 * instance test on jsoup Nodes.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.jsoup.nodes.Node;

public final class NodeFileFilterPredicate implements Predicate {
    public final int selector;
    /**
     * Its runtime type must match the selector, or the cast in test throws ClassCastException.
     */
    public final Object delegate;

    public NodeFileFilterPredicate(Object delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object candidate) {
        int selector = this.selector;
        Object delegate = this.delegate;
        switch (selector) {
            case 0:
                return PathUtils.c((PathFilter) delegate, (Path) candidate);
            case 1:
                // Case 1 delegates straight to IOFileFilter.accept(File) with the candidate cast
                // to File.
                return ((IOFileFilter) delegate).accept((File) candidate);
            default:
                // Class.isInstance returns false for a null candidate, so a null Node simply fails
                // the test rather than throwing.
                return ((Class) delegate).isInstance((Node) candidate);
        }
    }
}
