// Part of the ChatKit stand-in (see commons/models/IMessage.java): the message list, its adapter,
// the holders it builds from the registered layouts and classes, and the input bar.
package com.stfalcon.chatkit.messages

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.text.SimpleDateFormat
import java.util.Locale

class MessagesList(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    fun <M : IMessage> setAdapter(adapter: MessagesListAdapter<M>) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        super.setAdapter(adapter)
    }
}

class MessageHolders {
    fun interface ContentChecker<M : IMessage> {
        fun hasContentFor(message: M, type: Byte): Boolean
    }

    internal class Config(val holder: Class<out BaseMessageViewHolder<*>>, val layout: Int)

    /**
     * Layout 0 means none, so a text or image view type whose layout was never set fails to
     * inflate, where the real holders fall back to built-in layouts.
     */
    internal var incomingText = Config(IncomingTextMessageViewHolder::class.java, 0)
    internal var outcomingText = Config(OutcomingTextMessageViewHolder::class.java, 0)
    internal var incomingImage = Config(IncomingImageMessageViewHolder::class.java, 0)
    internal var outcomingImage = Config(OutcomingImageMessageViewHolder::class.java, 0)
    internal val contentTypes = mutableListOf<Triple<Byte, Pair<Config, Config>, ContentChecker<*>>>()

    fun setIncomingTextLayout(layout: Int) = apply { incomingText = Config(incomingText.holder, layout) }
    fun setOutcomingTextLayout(layout: Int) = apply { outcomingText = Config(outcomingText.holder, layout) }
    fun setIncomingImageConfig(holder: Class<out BaseMessageViewHolder<*>>, layout: Int) = apply { incomingImage = Config(holder, layout) }
    fun setOutcomingImageConfig(holder: Class<out BaseMessageViewHolder<*>>, layout: Int) = apply { outcomingImage = Config(holder, layout) }

    fun <M : IMessage> registerContentType(
        type: Byte,
        incomingHolder: Class<out BaseMessageViewHolder<M>>, incomingLayout: Int,
        outcomingHolder: Class<out BaseMessageViewHolder<M>>, outcomingLayout: Int,
        checker: ContentChecker<M>
    ) = apply { contentTypes.add(Triple(type, Config(incomingHolder, incomingLayout) to Config(outcomingHolder, outcomingLayout), checker)) }

    /** The configs in view-type order: text, image, then each content type; incoming before outcoming. */
    internal fun configs(): List<Config> =
        listOf(incomingText, outcomingText, incomingImage, outcomingImage) + contentTypes.flatMap { listOf(it.second.first, it.second.second) }

    @Suppress("UNCHECKED_CAST")
    internal fun <M : IMessage> viewType(message: M, outcoming: Boolean): Int {
        val side = if (outcoming) 1 else 0
        contentTypes.forEachIndexed { i, (type, _, checker) ->
            if (message is MessageContentType && (checker as ContentChecker<M>).hasContentFor(message, type)) return 4 + 2 * i + side
        }
        if (message is MessageContentType.Image && message.imageUrl != null) return 2 + side
        return side
    }

    abstract class BaseMessageViewHolder<M : IMessage>(itemView: View, payload: Any?) : RecyclerView.ViewHolder(itemView) {
        lateinit var imageLoader: ImageLoader
        val time: TextView = find("messageTime") ?: TextView(itemView.context)

        protected fun <V : View> find(name: String): V? =
            itemView.findViewById(itemView.resources.getIdentifier(name, "id", itemView.context.packageName))

        open fun onBind(message: M) {
            time.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.createdAt)
        }

        open fun getPayloadForImageLoader(message: M): Any? = null
    }

    open class IncomingTextMessageViewHolder<M : IMessage>(itemView: View, payload: Any?) : BaseMessageViewHolder<M>(itemView, payload) {
        /**
         * Only the text and time are bound, where the real incoming holders also load the sender's
         * avatar through the image loader.
         */
        override fun onBind(message: M) {
            super.onBind(message)
            find<TextView>("messageText")?.text = message.text
        }
    }

    open class OutcomingTextMessageViewHolder<M : IMessage>(itemView: View, payload: Any?) : IncomingTextMessageViewHolder<M>(itemView, payload)

    open class IncomingImageMessageViewHolder<M : IMessage>(itemView: View, payload: Any?) : BaseMessageViewHolder<M>(itemView, payload) {
        override fun onBind(message: M) {
            super.onBind(message)
            val image = find<ImageView>("image")
            if (image != null && message is MessageContentType.Image) imageLoader.loadImage(image, message.imageUrl, getPayloadForImageLoader(message))
        }
    }

    open class OutcomingImageMessageViewHolder<M : IMessage>(itemView: View, payload: Any?) : IncomingImageMessageViewHolder<M>(itemView, payload)
}

class MessagesListAdapter<M : IMessage>(
    private val senderId: String?,
    private val holders: MessageHolders,
    private val imageLoader: ImageLoader?
) : RecyclerView.Adapter<MessageHolders.BaseMessageViewHolder<M>>() {
    private val items = ArrayList<M>()

    /**
     * scroll is ignored and the message goes straight in at position 0, where the real adapter can
     * scroll to it and also inserts date headers between days.
     */
    fun addToStart(message: M, scroll: Boolean) {
        items.add(0, message)
        notifyItemInserted(0)
    }

    fun update(message: M): Boolean {
        val index = items.indexOfFirst { it.id == message.id }
        if (index < 0) return false
        items[index] = message
        notifyItemChanged(index)
        return true
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int =
        holders.viewType(items[position], items[position].user.id == senderId)

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolders.BaseMessageViewHolder<M> {
        val config = holders.configs()[viewType]
        val view = LayoutInflater.from(parent.context).inflate(config.layout, parent, false)
        val holder = config.holder.getConstructor(View::class.java, Any::class.java).newInstance(view, null) as MessageHolders.BaseMessageViewHolder<M>
        imageLoader?.let { holder.imageLoader = it }
        return holder
    }

    override fun onBindViewHolder(holder: MessageHolders.BaseMessageViewHolder<M>, position: Int) = holder.onBind(items[position])
}

class MessageInput(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    interface InputListener { fun onSubmit(input: CharSequence?): Boolean }
    interface AttachmentsListener { fun onAddAttachments() }
    interface TypingListener { fun onStartTyping(); fun onStopTyping() }
    interface ActionClickListener

    private var inputListener: InputListener? = null
    private var attachmentsListener: AttachmentsListener? = null
    private var typingListener: TypingListener? = null
    private var typing = false
    private val handler = Handler(Looper.getMainLooper())
    private val stopTyping = Runnable { typing = false; typingListener?.onStopTyping() }

    init {
        orientation = HORIZONTAL
        // The attach button is always shown and the attrs are never read, where the real input
        // shows that button only when its layout attributes ask for it.
        val attach = ImageButton(context).apply { contentDescription = "Attach"; setImageResource(android.R.drawable.ic_menu_gallery) }
        val input = EditText(context).apply { hint = "Enter a message" }
        val send = ImageButton(context).apply { contentDescription = "Send"; setImageResource(android.R.drawable.ic_menu_send) }
        addView(attach)
        addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(send)
        send.isEnabled = false
        attach.setOnClickListener { attachmentsListener?.onAddAttachments() }
        send.setOnClickListener { if (inputListener?.onSubmit(input.text) == true) input.setText("") }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                send.isEnabled = !s.isNullOrEmpty()
                if (s.isNullOrEmpty()) return
                if (!typing) {
                    typing = true
                    typingListener?.onStartTyping()
                }
                handler.removeCallbacks(stopTyping)
                handler.postDelayed(stopTyping, 1500)
            }
        })
    }

    fun setInputListener(listener: InputListener) { inputListener = listener }
    fun setAttachmentsListener(listener: AttachmentsListener) { attachmentsListener = listener }
    fun setTypingListener(listener: TypingListener) { typingListener = listener }
}
