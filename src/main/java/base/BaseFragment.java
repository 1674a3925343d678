package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The app's fragment base: inflates the subclass's layout and, once the view exists, runs the
 * setup hook the subclass overrides (initView, initViews, bindViews or the no-arg onViewCreated;
 * each defaults to nothing).
 */
public abstract class BaseFragment extends Fragment {

    private View contentView;

    /** The layout to inflate; defaults to getLayoutResId for subclasses that override that name. */
    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(getLayoutId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
        initView();
        initViews();
        bindViews();
        onViewCreated();
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void bindViews() {
    }

    public void onViewCreated() {
    }

    /** The inflated root of this fragment's layout (set from onCreateView on). */
    public View getRootView() {
        return contentView;
    }

    public View getContentView() {
        return contentView;
    }

    public View rootView() {
        return contentView;
    }

    public View contentView() {
        return contentView;
    }

    public View requireRootView() {
        if (contentView == null) {
            throw new IllegalStateException("Fragment " + this + " has no view yet.");
        }
        return contentView;
    }

    public View requireContentView() {
        return requireRootView();
    }
}
