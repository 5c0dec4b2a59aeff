/*
 * Opens, finds and closes the gallery picker through the activity's support FragmentManager, using
 * one tag so find returns what open added. open always gives the fragment a listener. When the
 * caller passes none, CollageSelectionListener turns the picks into a CollageActivity intent and
 * then removes the picker through that same manager.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import wyp.photoeditor.collagemaker.collagelib.CollageActivity;

/**
 * Puts the gallery picker into a container of the calling activity and finds it again. The home
 * cards open it with no listener, so the picks then go to the collage screen.
 */
public class GalleryLauncher {

    /**
     * Both open and find use this tag; find's instanceof check ignores any other kind of fragment
     * under it.
     */
    public static final String TAG = "GalleryFragment";

    /**
     * Shows fragment, or a new GalleryFragment when it is null, in containerId, replacing a picker
     * that is already there. allowStateLoss lets the home screen open it from an ad callback that
     * may arrive after the activity saved its state. With a null listener the picks open
     * CollageActivity.
     */
    public static GalleryFragment open(FragmentActivity activity, int containerId, GalleryFragment fragment,
                                       boolean allowStateLoss, GalleryFragment.SelectionListener listener) {
        if (fragment == null) {
            fragment = new GalleryFragment();
        }
        // The listener is set before the transaction, so it is in place once the fragment can
        // deliver picks; an existing fragment's earlier listener is replaced.
        fragment.setListener(listener != null ? listener : new CollageSelectionListener(activity, fragment));
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, TAG);
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        return fragment;
    }

    /**
     * The picker that open put into activity, or null when there is none.
     */
    public static GalleryFragment find(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment instanceof GalleryFragment) {
            return (GalleryFragment) fragment;
        }
        return null;
    }

    /**
     * Opens the collage screen with the picks in pick order: their MediaStore ids, orientations
     * and file paths. Unless keepOpen is set, the picker is removed once the collage screen starts,
     * so back there returns to the home screen.
     */
    public static class CollageSelectionListener implements GalleryFragment.SelectionListener {
        public FragmentActivity activity;
        public GalleryFragment fragment;

        public CollageSelectionListener(FragmentActivity activity, GalleryFragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        @Override
        public void onImagesSelected(long[] ids, int[] orientations, boolean checkLimit, boolean keepOpen, boolean autoSubmit) {
            // Paths come from the fragment's stringList, not from the callback, so that list has
            // to be in the same pick order as ids and orientations. checkLimit and autoSubmit do
            // not change what is sent.
            List<String> paths = fragment.stringList;
            Intent intent = new Intent(activity, CollageActivity.class);
            intent.putExtra("photo_ids", ids);
            intent.putExtra("photo_orientations", orientations);
            intent.putExtra("photo_paths", paths.toArray(new String[0]));
            activity.startActivity(intent);
            // The collage screen is started first; the picker is removed only after that.
            if (!keepOpen) {
                onGalleryClosed();
            }
        }

        @Override
        public void onGalleryClosed() {
            // The isAdded check makes a repeated close do nothing. commitAllowingStateLoss lets
            // the removal go through even after the activity has saved its state.
            if (fragment.isAdded()) {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }
}
