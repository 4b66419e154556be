/*
 * Gives the force-update dialog an Update button with exactly UpdateClickListener's behaviour,
 * since that class's onClick is final.
 */
package app.skin.callback;

import com.up.skin.Activity.SubSkinHorizontalActivity;

/**
 * The Update button of the dialog that offers no "Not now": it opens the market page as
 * UpdateClickListener does.
 */
public final class ForceUpdateClickListener extends UpdateClickListener {

    public ForceUpdateClickListener(SubSkinHorizontalActivity subSkinActivity) {
        super(subSkinActivity);
    }
}
