package com.evrinex.torvefen.presentation.tododetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.contacts.presentation.toContactUI
import app.content.DownloadCoverRenderer
import app.databinding.ToDoItemDetailsBinding
import app.resources.StringIds
import app.toolbar.Result
import app.ui2.loadThumbnail
import app.ui2.resolveUrl
import app.ui2.showToast
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.tododetails.completedialog.CompleteTodoDialog
import com.evrinex.torvefen.presentation.tododetails.declinedialog.DeclineTodoDialog
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel
import com.squareup.pollexor.Thumbor
import com.yanbal.android.maya.pe.R
import galvozo.FileMediaType
import galvozo.toUiModel
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import presentation.sharesheet.ContactShareSheet
import todo.details.ToDoItemDetailsViewModel

/**
 * One to-do: its text, the script or library file to send to its contact, and the actions to
 * complete or decline it. Opened with todo_item_extra (the model) or todo_item_id_extra (loaded).
 */
class ToDoItemDetailsFragment : Fragment() {

    lateinit var binding: ToDoItemDetailsBinding

    private val viewModel by lazy {
        ToDoItemDetailsViewModelProvider(this, null, FragmentProvider(this), null, null).invoke() as ToDoItemDetailsViewModel
    }
    private val configurationsManager: ConfigurationsManager by lazy(InjectConfigurationsManager(this, null, null))
    private val translationsManager: TranslationsManager by lazy(InjectTranslationsManager(this, null, null))
    private val permissionsManager: PermissionsManager by lazy(InjectPermissionsManager(this, null, null))
    private val coverRenderer: DownloadCoverRenderer by lazy(InjectDownloadCoverRenderer(this, null, null))
    private val thumbor: Thumbor by lazy(InjectThumborUrlBuilder(this, null, null))
    /**
     * The base that relative cover paths are resolved against in bindTodo.
     */
    private val baseUrl: String by inject(named("baseUrl"))

    /**
     * Read from the configuration on every access. It is null when the configuration or the
     * parameter is absent.
     */
    private val defaultAvatar: String?
        get() = configurationsManager.configuration?.config?.parameters?.torveFenUserDefaultAvatar?.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_to_do_item_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ToDoItemDetailsBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            // Pops this screen when the nav back stack has an entry beneath it. Otherwise this
            // screen was the start destination, so the host activity is finished instead.
            if (!findNavController().popBackStack()) requireActivity().finish()
        }
        binding.tvTitleToolbar.text = translationsManager.getTranslatedValue(StringIds.title_to_do)
        binding.tvComplete.text = translationsManager.getTranslatedValue(StringIds.button_complete)
        binding.tvDecline.text = translationsManager.getTranslatedValue(StringIds.button_decline)
        binding.btnSend.text = translationsManager.getTranslatedValue(R.string.button_send_to_contact)
        // The progress bar shows only during Loading. An Error keeps whatever was last bound and
        // shows the message as a toast.
        viewModel.uiState.observe(viewLifecycleOwner) { result ->
            binding.progressBar.isVisible = result is Result.Loading
            when (result) {
                is Result.Success -> bindTodo(result.data)
                is Result.Error -> context?.showToast(result.message)
                Result.Loading -> Unit
            }
        }
        viewModel.loadArguments(arguments)
    }

    override fun onResume() {
        super.onResume()
        // Logs on every return to the foreground, using the runtime class name as the screen name.
        viewModel.logScreenView(javaClass.simpleName)
    }

    private fun bindTodo(todo: TodoUIModel) {
        // Runs on every Success, so a model that is emitted again is logged again.
        viewModel.logTodoItemView(todo)
        binding.tvSubtitle.text = todo.actionTheme?.title
        // The three subtypes are exclusive, so exactly one of these three layouts ends up visible.
        binding.basicTodo.root.isVisible = todo is TodoUIModel.BasicTodoItemUIModel
        binding.dlTodo.root.isVisible = todo is TodoUIModel.DLTodoItemUIModel
        binding.ssTodo.root.isVisible = todo is TodoUIModel.SalesScriptTodoItemUIModel
        when (todo) {
            is TodoUIModel.BasicTodoItemUIModel -> with(binding.basicTodo) {
                tvTitle.text = todo.title
                tvMessage.text = todo.message
                tvType.text = todo.actionTheme?.title
            }
            is TodoUIModel.DLTodoItemUIModel -> with(binding.dlTodo) {
                tvTitle.text = todo.title
                tvMessage.text = todo.message
                tvType.text = todo.actionTheme?.title
                tvFile.text = todo.dlItem?.name
                // The contact's avatar is used first. With no contact, or a contact without an
                // avatar, the configured default is used.
                ivAvatar.loadThumbnail(todo.contact?.avatar ?: defaultAvatar, thumbor)
                todo.dlItem?.let { item ->
                    val url = item.file?.url
                    val type = FileMediaType.fromPath(url)
                    // An image file serves as its own cover. Any other type, or a missing url,
                    // falls back to the item's coverImage. For example, a url detected as IMAGE is
                    // shown directly, while a video shows coverImage.
                    val cover = if (url != null && type == FileMediaType.IMAGE) url else item.coverImage
                    // A null cover becomes an empty string before it is rendered.
                    coverRenderer.displayCover(cover?.resolveUrl(baseUrl).orEmpty(), ivFile, type)
                    // Each click builds a preview action for this item and runs it immediately.
                    dlFileContainer.setOnClickListenerDebounced { ShowFilePreviewAction(item, this@ToDoItemDetailsFragment)() }
                }
            }
            is TodoUIModel.SalesScriptTodoItemUIModel -> with(binding.ssTodo) {
                tvTitle.text = todo.title
                tvMessage.text = todo.message
                tvType.text = todo.actionTheme?.title
                tvSalesScript.text = todo.salesScript?.name
                ivAvatar.loadThumbnail(todo.contact?.avatar ?: defaultAvatar, thumbor)
            }
        }
        bindSend(todo)
        bindActions(todo)
    }

    private fun bindSend(todo: TodoUIModel) {
        // Only the DL and sales script subtypes carry a contact. Because the when is exhaustive
        // over the sealed class, adding a subtype fails to compile here until it is handled.
        val contact: Contact? = when (todo) {
            is TodoUIModel.DLTodoItemUIModel -> todo.contact
            is TodoUIModel.SalesScriptTodoItemUIModel -> todo.contact
            is TodoUIModel.BasicTodoItemUIModel -> null
        }
        binding.btnSend.isVisible = contact != null
        // Without a contact, the button stays hidden and no send listener is set in this call.
        contact ?: return
        binding.btnSend.setOnClickListenerDebounced {
            // Safe casts on the same model decide the payload: a script to-do passes its script, a
            // file to-do passes its DL item, and the other argument stays null.
            ContactShareSheet.newInstance(
                contact = contact.toContactUI(),
                ixteNia = (todo as? TodoUIModel.SalesScriptTodoItemUIModel)?.salesScript?.toUiModel(),
                dlItem = (todo as? TodoUIModel.DLTodoItemUIModel)?.dlItem,
            ).setMessageCopiedListener(UpdateInfoSwipe(this))
                .show(childFragmentManager, ContactShareSheet::class.java.simpleName)
        }
    }

    /**
     * Only a new, unexpired item of a user who manages their to-dos can be completed or declined.
     */
    private fun bindActions(todo: TodoUIModel) {
        // A null isExpired counts as not expired.
        val isExpired = todo.isExpired == true
        // All three conditions must hold. For example, a "new", unexpired item still hides the
        // actions when the user lacks the permission.
        binding.llActions.isVisible = permissionsManager.canManageOwnTodo && todo.status == "new" && !isExpired
        // The info icon appears only when the reason has non-blank text.
        binding.ivInfo.isVisible = !todo.reason.isNullOrBlank()
        binding.ivInfo.setOnClickListenerDebounced { SetInfoSwipeReason(binding, todo)() }
        if (isExpired) {
            // Shown each time a model is bound, as long as that model is expired.
            binding.infoSwipe.showMessage(translationsManager.getTranslatedValue(R.string.error_this_to_do_item_is_already_expired))
        }
        binding.llComplete.setOnClickListenerDebounced {
            // These listeners are set even when llActions is hidden. A hidden view takes no
            // clicks, so they only fire once the actions are visible.
            CompleteTodoDialog.newInstance(todo)
                .setOnCompleteCallback(::returnToList)
                .show(childFragmentManager, CompleteTodoDialog::class.java.simpleName)
        }
        binding.llDecline.setOnClickListenerDebounced {
            DeclineTodoDialog.newInstance(todo)
                .setOnDeclineCallback(::returnToList)
                .show(childFragmentManager, DeclineTodoDialog::class.java.simpleName)
        }
    }

    /**
     * The list replaces this screen, so it reloads without the closed item.
     */
    private fun returnToList() {
        findNavController().navigate(R.id.action_to_toDoListFragment_inclusive)
    }
}
