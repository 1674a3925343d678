/*
 * Shows a tab layout over a view pager whose pages are rebuilt each time the view model's items
 * change. There is a car-service page plus utilities when listList has entries, otherwise only
 * utilities. Each rebuild replaces the TabLayoutMediator.
 */
package com.drarotia.launcher.main.carservice

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.carservice.CarServiceFragment2
import app.carservice.tabs.CarServiceTabConfigurator
import base.BaseFragment
import app.ui.utilities.UtilitiesFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.beta.databinding.LayoutFragmentCarserviceBinding
import com.drarotia.launcher.main.carservice.car.CarServiceViewModel

class CarServiceFragment : BaseFragment() {
    private lateinit var binding: LayoutFragmentCarserviceBinding
    private val viewModel by viewModels<CarServiceViewModel>()
    private var mediator: TabLayoutMediator? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_carservice

    override fun initView() {
        binding = LayoutFragmentCarserviceBinding.bind(getRootView())
        viewModel.items.observe(viewLifecycleOwner) { items ->
            val hasItems = items != null && items.listList.isNotEmpty()

            // Example: a non-empty listList gives two pages, car service at 0 and utilities at 1.
            // Null items or an empty list gives utilities alone at 0.
            val fragments = if (hasItems) {
                arrayListOf(CarServiceFragment2.newInstance(items), UtilitiesFragment())
            } else {
                arrayListOf(UtilitiesFragment())
            }
            binding.carServiceViewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = fragments.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }

            // The old mediator is detached before a new one attaches, so two are never bound to
            // the same tab layout and pager.
            mediator?.detach()
            mediator = TabLayoutMediator(
                binding.tabLayout, binding.carServiceViewPager, CarServiceTabConfigurator(hasItems, this@CarServiceFragment)
            ).also { it.attach() }
        }
        // The request is skipped when items already holds a value, such as when the view is
        // recreated with the same view model.
        if (viewModel.items.value == null) {
            viewModel.request()
        }
    }
}
