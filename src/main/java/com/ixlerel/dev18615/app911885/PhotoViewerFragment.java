/*
 * Fragment for one page of the photo pager. newInstance stores the asset path, title, caption and
 * caption visibility in the fragment's arguments, and onCreateView builds the page from them. The
 * photo loads through ThumbnailLoader with an ImageLoadCallback tied to the ImageView.
 * updateCaption changes the stored visibility and animates the caption panel while a view exists,
 * so a view created later starts in the same state.
 */
package com.ixlerel.dev18615.app911885;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** One page of the photo detail screen: the photo, its title and its caption. */
public class PhotoViewerFragment extends Fragment {

    private static final String ASSET_PATH = "assetPath";
    private static final String TITLE = "title";
    private static final String CAPTION = "caption";
    private static final String CAPTIONS_VISIBLE = "captionsVisible";

    /**
     * Not kept in the arguments, so it is lost when the fragment is recreated and fetched again in
     * onCreateView.
     */
    private ThumbnailLoader loader;
    private View captionPanel;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean captionsVisible, ThumbnailLoader loader) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CAPTIONS_VISIBLE, captionsVisible);
        fragment.setArguments(args);
        fragment.loader = loader;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_page, container, false);

        // A page that the fragment manager restored was not built by newInstance.
        if (loader == null) {
            loader = ThumbnailLoader.getInstance(getActivity());
        }
        String path = args.getString(ASSET_PATH);
        ImageView photo = view.findViewById(R.id.photo);
        // The tag is set before loading so that a later callback for this path still matches the
        // view.
        photo.setTag(path);
        BitmapDrawable drawable = loader.load(path, new ImageLoadCallback(photo, path));
        // A cached photo comes back at once and no callback is queued, so the tag is cleared here
        // instead.
        if (drawable != null) {
            photo.setImageDrawable(drawable);
            photo.setTag(null);
        }
        // A long press on the photo opens the screen's context menu: wallpaper and share.
        getActivity().registerForContextMenu(photo);

        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(TITLE));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(CAPTION));
        captionPanel = view.findViewById(R.id.caption_panel);
        // Alpha is used instead of visibility so the panel stays laid out and updateCaption can
        // fade it.
        captionPanel.setAlpha(args.getBoolean(CAPTIONS_VISIBLE) ? 1f : 0f);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view reference stops updateCaption from animating a destroyed view, while
        // the arguments still record the choice.
        captionPanel = null;
    }

    /** Shows or hides the caption, fading it when asked; kept for a view made later. */
    public void updateCaption(boolean visible, boolean fade) {
        getArguments().putBoolean(CAPTIONS_VISIBLE, visible);
        if (captionPanel != null) {
            // A fade takes 300 ms; without one the duration is 0 and the change is immediate.
            captionPanel.animate().alpha(visible ? 1f : 0f).setDuration(fade ? 300 : 0);
        }
    }
}
