/*
 * Contract for pager adapters to report three page positions, start, middle and end, each an index
 * into the adapter's own page list.
 */
package dalvovo.pager;

public interface PageSource {

    int getStartPage();
    int getMiddlePage();
    int getEndPage();
}
