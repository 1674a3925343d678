package folder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A folder tile: a rounded square showing the icons of the folder's first nine apps in a 3x3
 * grid. A tap on it runs the click callback given to bind (the tile's own container click).
 */
public class AppFolderView extends ViewGroup {
    private static final int COLUMNS = 3;

    public AppFolderView(Context context) {
        super(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x33FFFFFF);
        background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    /**
     * Shows the icons of apps (an installed app's icon, else its iconUrl) and sends taps to onClick.
     */
    public void bind(List<LocalAppInfo> apps, Function0<Unit> onClick) {
        removeAllViews();
        int count = apps == null ? 0 : Math.min(apps.size(), COLUMNS * COLUMNS);
        for (int i = 0; i < count; i++) {
            LocalAppInfo app = apps.get(i);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (app.getIcon() != null) {
                icon.setImageDrawable(app.getIcon());
            } else if (!TextUtils.isEmpty(app.getIconUrl())) {
                Glide.with(icon).load(app.getIconUrl()).into(icon);
            }
            addView(icon);
        }
        setOnClickListener(onClick == null ? null : (View v) -> onClick.invoke());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cell = Math.min(width - getPaddingLeft() - getPaddingRight(), height - getPaddingTop() - getPaddingBottom()) / (COLUMNS + 1);
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int cell = Math.min(width, height) / (COLUMNS + 1);
        // The gaps share the space the three cells leave: four gaps per row and per column.
        int gapX = (width - COLUMNS * cell) / (COLUMNS + 1);
        int gapY = (height - COLUMNS * cell) / (COLUMNS + 1);
        for (int i = 0; i < getChildCount(); i++) {
            int x = gapX + (i % COLUMNS) * (cell + gapX);
            int y = gapY + (i / COLUMNS) * (cell + gapY);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
