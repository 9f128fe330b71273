/*
 * Shows the about page and wires its two buttons: one opens a mail composer through an
 * ACTION_SENDTO mailto intent, the other opens a web page through an ACTION_VIEW intent.
 * onCreateView inflates the layout into rootView. onActivityCreated, which the framework calls
 * afterwards, then runs bindViews, so its view lookups run against an inflated tree.
 */
package com.selvevik.play.words.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvevik.play.words.R;

public class AboutFragment extends Fragment {
    /**
     * Holds the inflated page; the cast in onCreateView requires the root of the page_about layout
     * to be a LinearLayout.
     */
    LinearLayout rootView;
    private RelativeLayout adxBannerLayout;
    private RelativeLayout emailButton;
    private Context context;
    private RelativeLayout policyButton;

    public AboutFragment() {}

    /**
     * When the framework recreates a fragment it uses the no-argument constructor, and that leaves
     * context null until bindViews.
     */
    @SuppressLint({"NewApi", "ValidFragment"})
    public AboutFragment(Context context) {
        this.context = context;
    }

    /**
     * rootView must already be inflated. Both click handlers start activities through the context
     * field, not through the fragment. A null context, as on framework recreation, is taken from
     * getContext().
     */
    public void bindViews() {
        if (context == null) {
            context = getContext();
        }
        adxBannerLayout = rootView.findViewById(R.id.rl_about_adx_native);
        emailButton = this.rootView.findViewById(R.id.about_email_us);
        policyButton = this.rootView.findViewById(R.id.about_policy);
        emailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI limits the handlers to apps that accept mailto
                // links; the null third argument builds the URI without a fragment part.
                Intent intent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "@gmail.com", null));
                context.startActivity(intent);
            }
        });
        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("https://docs.example/policy/"));
                context.startActivity(browserIntent);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the inflater returns the layout's own root, but the layout parameters
        // declared on that root are not generated.
        this.rootView = (LinearLayout) inflater.inflate(R.layout.page_about, null);
        return this.rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // rootView is already set here, because onCreateView runs before onActivityCreated.
        bindViews();
    }
}
