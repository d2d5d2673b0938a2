// Stand-in for the Lassi media picker screen (com.lassi), not served: lists the media that the
// project's MediaDataRepository finds under the current MediaSettings, and hands the ones chosen
// (at most maxCount) back under "selected_media".
package com.lassi.presentation.mediadirectory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import app.media.data.MediaDataRepository
import app.media.data.MiMedia
import app.settings.media.MediaSettings

class LassiMediaPickerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = ListView(this).apply { choiceMode = ListView.CHOICE_MODE_MULTIPLE }
        val done = Button(this).apply { text = "Done" }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(done)
            addView(list)
        })
        val media = ArrayList<MiMedia>()
        MediaDataRepository(this).fetchFolders().subscribe({ folders ->
            folders.forEach { media.addAll(it.items) }
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, media.map { it.name ?: it.path })
        }, { finish() })
        done.setOnClickListener {
            val checked = list.checkedItemPositions
            val chosen = ArrayList(media.filterIndexed { i, _ -> checked[i] }.take(MediaSettings.current.maxCount))
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("selected_media", chosen))
            finish()
        }
    }
}
