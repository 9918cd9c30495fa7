/*
 * Shows the string passed in the "text" intent extra and, when the copy button is tapped, puts
 * that same string on the clipboard as plain text and confirms with a short toast.
 */
package com.zalvaren.emotional_inteligent_work;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class CopyTextActivity extends AppCompatActivity implements View.OnClickListener {
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy_text);

        // Kept in a field because onClick copies this value rather than reading the TextView; a
        // missing extra gives null here.
        text = getIntent().getStringExtra("text");
        ((TextView) findViewById(R.id.description)).setText(text);
        findViewById(R.id.btnCopy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(this, "Text copied", Toast.LENGTH_SHORT).show();
    }
}
