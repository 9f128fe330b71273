// Stand-in: the support library's DefaultItemAnimator under the name this code was built against.
package android.support.v7.widget;

public class af extends DefaultItemAnimator {
}
