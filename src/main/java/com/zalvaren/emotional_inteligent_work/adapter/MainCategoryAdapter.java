/*
 * Binds each DataModel's catname and desc into a cat_item row of a RecyclerView and reports row
 * taps to a Callback. Each tap passes the tapped position and the adapter's color field.
 * updateList swaps in a new list and redraws every row.
 */
package com.zalvaren.emotional_inteligent_work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvaren.emotional_inteligent_work.R;
import com.zalvaren.emotional_inteligent_work.utills.DataModel;

import java.util.List;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.MyViewHolder>  {
    private List<DataModel> mCatList;
    private Callback mCallback;

    /**
     * Receiver for row taps.
     */
    public interface Callback {
        void onItemClick(int position,int color);
    }

        public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // getAdapterPosition can return RecyclerView.NO_POSITION if the row is being
                    // removed when it is tapped.
                    mCallback.onItemClick(getAdapterPosition(),color);
                }
            });

        }
    }

    /**
     * Nothing in this class assigns color, so taps pass its default value of 0.
     */
    int color;
    public MainCategoryAdapter(List<DataModel> mCatList, Callback mCallback){
        this.mCatList = mCatList;
        this.mCallback  = mCallback;
    }

    /**
     * Keeps the given list by reference; notifyDataSetChanged makes every visible row bind again.
     */
    public void updateList(List<DataModel> mCatList) {
        this.mCatList = mCatList;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataModel mCat = mCatList.get(position);
        holder.title.setText(mCat.getCatname());
        holder.description.setText(mCat.getDesc());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return mCatList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type, so RecyclerView never reuses a holder from one
        // position for another.
        return position;
    }
}
