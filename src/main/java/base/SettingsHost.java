package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.base.tools.UISwitch;

/**
 * The app's base activity: sets the content view from getLayoutId (or createContentView), applies
 * the full-screen setting ("switch_full_screen") to the window, then runs the setup hook the
 * subclass overrides (initView or initViews).
 */
public abstract class SettingsHost extends AppCompatActivity {

    @Nullable
    private View contentView;

    public int getLayoutId() {
        return 0;
    }

    /** The content view; by default the inflated getLayoutId layout. */
    public View createContentView() {
        return getLayoutInflater().inflate(getLayoutId(), null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = createContentView();
        setContentView(contentView);
        refreshFullScreen();
        initView();
        initViews();
    }

    public void initView() {
    }

    public void initViews() {
    }

    @Nullable
    public View getContentView() {
        return contentView;
    }

    @Nullable
    public View getRootView() {
        return contentView;
    }

    /** Reads the full-screen setting into UISwitch and applies its system UI flags to the window. */
    @SuppressWarnings("deprecation")
    public void refreshFullScreen() {
        UISwitch.INSTANCE.setEnabled(SPUtils.getInstance().getBoolean("switch_full_screen", true));
        View decorView = getWindow().getDecorView();
        int flags = UISwitch.INSTANCE.getEnabled()
                ? UISwitch.INSTANCE.getNavigationBarHidenFlag()
                : UISwitch.INSTANCE.getNavigationBarShowFlag();
        if (decorView.getSystemUiVisibility() != flags) {
            decorView.setSystemUiVisibility(flags);
        }
    }

    public void refreshSettings() {
        refreshFullScreen();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system shows the bars again when focus moves; the setting is applied once more.
        if (hasFocus) {
            refreshFullScreen();
        }
    }
}
