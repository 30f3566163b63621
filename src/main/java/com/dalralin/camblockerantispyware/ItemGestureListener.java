/*
 * Turns gestures on a RecyclerView into item callbacks: a long press reports the child view under
 * the finger and its adapter position, and a tap is only marked as handled so the owning touch
 * listener can act on it.
 */
package com.dalralin.camblockerantispyware;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerItemTouchListener owner;
    final OnItemClickListener listener;
    final RecyclerView recyclerView;

    ItemGestureListener(RecyclerItemTouchListener recyclerItemTouchListener, RecyclerView recyclerView, OnItemClickListener onItemClickListener) {
        this.owner = recyclerItemTouchListener;
        this.recyclerView = recyclerView;
        this.listener = onItemClickListener;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        View childView = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null && this.listener != null) {
            this.listener.onItemClick(childView, this.recyclerView.getChildAdapterPosition(childView));
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true makes GestureDetector.onTouchEvent return true for a tap's up event,
        // which is the signal RecyclerItemTouchListener waits for before reporting a click.
        return true;
    }
}
