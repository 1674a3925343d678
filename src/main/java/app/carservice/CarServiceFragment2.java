/*
 * Shows a grid of car service entries. newInstance stores the item list in the fragment arguments
 * under "key_list". initView needs the layout already inflated: it binds the content grid, reads
 * the list back, pads and decorates the grid, and installs a filled CarServiceAdapter. The adapter
 * inflates one ItemViewHolder per row from the item layout, then binds the item's icon and name
 * and a CarItemClickListener that opens the item's URL.
 */
package app.carservice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.RootContentViews;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;
import com.sf.base.CarService;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.ui2.ImageLoader;
import app.ui2.ViewExtensions;

import app.databinding.FragmentAppPipBinding;

import base.BaseFragment;

public final class CarServiceFragment2 extends BaseFragment {
    public static final int DEFAULT_FLAG;
    /**
     * Holds the root layout and the content grid once initView has run; it is read back within
     * that same call.
     */
    public RootContentViews binding;

    static {
        DEFAULT_FLAG = 0;
    }

    /** A page listing the given car services, passed under "key_list". */
    public static CarServiceFragment2 newInstance(CarService.CarServiceItemList items) {
        CarServiceFragment2 fragment = new CarServiceFragment2();
        Bundle arguments = new Bundle();
        arguments.putSerializable("key_list", items);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return com.drarotia.launcher.beta.R.layout.layout_fragment_carservice_tab;
    }

    @Override
    public final void initView() {
        View view = contentView();
        // A layout without R.id.content fails here with a NullPointerException naming the
        // resource, rather than later on a null grid.
        AutofitGridRecyclerView content = (AutofitGridRecyclerView) ViewBindings.findChildViewById(view, R.id.content);
        if (content == null) {
            String resourceName = view.getResources().getResourceName(R.id.content);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new RootContentViews(4, (ConstraintLayout) view, content);
        CarService.CarServiceItemList carServiceItemList;
        Bundle arguments = getArguments();
        // Missing arguments, or a value of another type under "key_list", both leave the list
        // null, which ends as an empty grid rather than an error.
        Serializable serializable = arguments != null ? arguments.getSerializable("key_list") : null;
        if (serializable instanceof CarService.CarServiceItemList) {
            carServiceItemList = (CarService.CarServiceItemList) serializable;
        } else {
            carServiceItemList = null;
        }
        RootContentViews currentBinding = this.binding;
        if (currentBinding != null) {
            AutofitGridRecyclerView autofitGridRecyclerView = (AutofitGridRecyclerView) currentBinding.c;
            Intrinsics.checkNotNullExpressionValue(autofitGridRecyclerView, "initView$lambda$1");
            // Left and right padding resolve from 36 and top padding from 24, while the existing
            // bottom padding is kept.
            autofitGridRecyclerView.setPadding(ViewExtensions.resolveDimen(36, autofitGridRecyclerView), ViewExtensions.resolveDimen(24, autofitGridRecyclerView), ViewExtensions.resolveDimen(36, autofitGridRecyclerView), autofitGridRecyclerView.getPaddingBottom());
            autofitGridRecyclerView.addItemDecoration(new ItemSpacingDecoration(autofitGridRecyclerView));
            CarServiceAdapter carServiceAdapter = new CarServiceAdapter();
            List<CarService.CarServiceItem> listList = carServiceItemList != null ? carServiceItemList.getListList() : null;
            // A null list leaves cars empty, so getItemCount reports 0.
            carServiceAdapter.cars.clear();
            if (listList != null) {
                carServiceAdapter.cars.addAll(listList);
            }
            carServiceAdapter.notifyDataSetChanged();
            autofitGridRecyclerView.setAdapter(carServiceAdapter);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public static final class CarServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * onBindViewHolder indexes this list directly by adapter position, so changes to it need a
         * matching notify call before the next layout.
         */
        public final ArrayList<CarService.CarServiceItem> cars = new ArrayList<>();

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder, with a single view type, only ever
            // returns ItemViewHolder.
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            Intrinsics.checkNotNullParameter(itemHolder, "holder");
            CarService.CarServiceItem item = cars.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "cars[position]");
            FragmentAppPipBinding itemBinding = itemHolder.binding;
            ImageView icon = (ImageView) itemBinding.icon;
            Intrinsics.checkNotNullExpressionValue(icon, "icon");
            ImageLoader.loadImage(icon, item.getIcon(), 0, null, null);
            ((TextView) itemBinding.title).setText(item.getName());
            View root = (ConstraintLayout) itemBinding.root;
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // A new listener is set on each bind and replaces the one from the holder's previous
            // item, so a recycled row opens its current item's URL.
            root.setOnClickListener(new CarItemClickListener(item));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(com.drarotia.launcher.beta.R.layout.layout_fragment_carservice_tab_item,
                    parent, false);
            // missingId tracks which lookup failed so that the exception names the right view:
            // icon is checked first, then title.
            int missingId = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (icon != null) {
                missingId = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (title != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    FragmentAppPipBinding itemBinding = new FragmentAppPipBinding(layout, icon, title);
                    return new ItemViewHolder(itemBinding);
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }

        @Override
        public final int getItemCount() {
            return cars.size();
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the icon and title views found at creation, so binding does not search the view
         * tree again.
         */
        public final FragmentAppPipBinding binding;

        public ItemViewHolder(FragmentAppPipBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
