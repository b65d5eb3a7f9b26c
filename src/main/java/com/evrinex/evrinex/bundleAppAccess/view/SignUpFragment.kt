/*
 * Shows the sign-up form as a RecyclerView list whose rows come from the view model's state.
 * Tapping sign-up sends the adapter's current rows back to the view model. Each state update then
 * toggles a blocking overlay, replaces the rows, leaves for email confirmation on completion, or
 * shows a toast. The observer is attached before viewModel.start() is called.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.evrinex.bundleAppAccess.adapter.SignUpAdapter
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.yanbal.android.maya.pe.R
import databinding.SignUpBinding
import app.content2.popUpToDestination
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.dortador.viewmodel.SignUpViewModel
import app.signup.state.SignUpState
import app.ui.observeLiveDataFragment

/**
 * Fragment that displays a Sign Up form and manages its state.
 */
class SignUpFragment : BaseScreenFragment(R.layout.fragment_sign_up) {

    private val viewModel: SignUpViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = SignUpBinding.bind(view)
        val adapter = SignUpAdapter(childFragmentManager)
        // The lambda reads adapter.currentList when the click happens, not when the callback is
        // set. It therefore submits whatever rows the adapter holds at that moment.
        adapter.onSignUpClickCallback = { viewModel.signUp(adapter.currentList) }
        // Tapping the cover pops this fragment off the navigation back stack.
        adapter.setCoverClickCallback { findNavController().popBackStack() }
        binding.signUpRv.layoutManager = LinearLayoutManager(requireContext())
        binding.signUpRv.adapter = adapter

        // Idle shows the disabled overlay. ConfigFetched, InvalidData and SignUpError hide it
        // again.
        observeLiveDataFragment(viewModel.state, this) { state ->
            when (state) {
                is SignUpState.Idle -> binding.disabledScreen.visibility = View.VISIBLE
                is SignUpState.ConfigFetched -> {
                    binding.disabledScreen.visibility = View.GONE
                    // ConfigFetched submits a fresh mutable copy of the items, while InvalidData
                    // below submits state.items unchanged.
                    adapter.submitList(state.items.toMutableList())
                }

                is SignUpState.InvalidData -> {
                    binding.disabledScreen.visibility = View.GONE
                    adapter.submitList(state.items)
                }

                is SignUpState.SignUpCompleted -> findNavController().popUpToDestination(R.id.action_sign_up_fragment_to_email_confirmation_fragment)
                is SignUpState.Error -> {
                    binding.disabledScreen.visibility = View.GONE
                    // The current rows stay in place, and only the message is shown.
                    showToast(state.message)
                }
            }
        }
        // Called last, after the adapter and observer are wired up.
        viewModel.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
