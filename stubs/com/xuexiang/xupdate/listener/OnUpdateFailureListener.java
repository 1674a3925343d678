// Stand-in for XUpdate (com.xuexiang.xupdate): told of each failed or ended-without-update check, download or install.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
