/*
 * Handles a long click by finding the launcher's workspace through the clicked view's context,
 * flagging a pending long click and opening its options popup.
 */
package com.android.launcher3;

import android.view.View;

public final class WorkspaceLongClickListener implements View.OnLongClickListener {

    public static final WorkspaceLongClickListener INSTANCE = new WorkspaceLongClickListener();

    @Override
    public final boolean onLongClick(View v) {
        Workspace workspace = Launcher.getLauncherHolder(v.getContext()).workspace;
        workspace.longClickPending = true;
        workspace.openOptionsPopup();
        // Returning true consumes the long click.
        return true;
    }
}
