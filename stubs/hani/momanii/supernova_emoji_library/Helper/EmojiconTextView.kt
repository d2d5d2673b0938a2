// Stand-in for the SuperNova emoji library (hani.momanii.supernova_emoji_library), not served: a text
// view; emoji are shown as the platform's font draws them.
package hani.momanii.supernova_emoji_library.Helper

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EmojiconTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
