/*
 * Reads every topic from the bundled database once at start and lists them in a vertical
 * RecyclerView. On a row tap it opens the detail screen with the whole list and the tapped index,
 * so that screen can step between topics on its own.
 */
package com.zalvaren.emotional_inteligent_work;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvaren.emotional_inteligent_work.adapter.MainCategoryAdapter;
import com.zalvaren.emotional_inteligent_work.db.SqlLiteDbHelper;
import com.zalvaren.emotional_inteligent_work.utills.DataModel;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements MainCategoryAdapter.Callback {
    private ArrayList<DataModel> myDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
        // openDataBase must run before getTopics, because the query uses the database handle it
        // stores; the helper is closed once the list is read.
        dbHelper.openDataBase();
        myDataList = dbHelper.getTopics();
        dbHelper.close();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new MainCategoryAdapter(myDataList, this));
    }

    @Override
    public void onItemClick(int position, int color) {
        Intent i = new Intent(this, ProductDetailActivity.class);
        // Sent as a Serializable extra, which works because ArrayList and DataModel are both
        // Serializable.
        i.putExtra("myDataList", myDataList);
        i.putExtra("myIndex", position);
        startActivity(i);
    }
}
