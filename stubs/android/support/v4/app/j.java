// Stand-in: the support library's Fragment under the name this code was built against. It hands
// the lifecycle calls of the real android.support.v4.app.Fragment to the short names the
// fragments override and call.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class j extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        f(savedInstanceState);
    }

    public void f(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public Context c() {
        return getContext();
    }

    public FragmentActivity d() {
        return getActivity();
    }
}
