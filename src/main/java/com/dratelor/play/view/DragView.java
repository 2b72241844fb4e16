package com.dratelor.play.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域编辑容器：在画面上放置可拖动、可缩放的区域框（MoveLayout）。
 */
public class DragView extends RelativeLayout {

    private final List<MoveLayout> moveLayoutList = new ArrayList<MoveLayout>();

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 添加一个区域框
     *
     * @param resId 区域框内显示的布局
     * @param left   左边（本控件坐标，下同）
     * @param top    上边
     * @param right  右边
     * @param bottom 下边
     * @param fixedSize true时只能拖动，不能改变大小
     * @param deletable true时长按删除该区域
     */
    public void addDragView(int resId, int left, int top, int right, int bottom,
            boolean fixedSize, boolean deletable) {
        MoveLayout moveLayout = new MoveLayout(getContext());
        // resId 0 gives an empty frame that shows only its border.
        if (resId != 0) {
            LayoutInflater.from(getContext()).inflate(resId, moveLayout, true);
        }
        moveLayout.setFixedSize(fixedSize);
        if (deletable) {
            moveLayout.setOnDeleteListener(new MoveLayout.OnDeleteListener() {
                @Override
                public void onDelete(MoveLayout view) {
                    // Removed from both the view tree and the list, so getViewCount and
                    // getMoveLayoutList stay in step.
                    removeView(view);
                    moveLayoutList.remove(view);
                }
            });
        }
        // A frame turned inside out by bad numbers is given its edges in order.
        moveLayout.setBounds(Math.min(left, right), Math.min(top, bottom), Math.max(left, right),
                Math.max(top, bottom));
        addView(moveLayout);
        moveLayoutList.add(moveLayout);
    }

    /**
     * 删除全部区域框
     */
    public void doDeleteAll() {
        // Goes through the list, not the children, so views not added by addDragView stay.
        for (MoveLayout moveLayout : moveLayoutList) {
            removeView(moveLayout);
        }
        moveLayoutList.clear();
    }

    /**
     * This is the live list. Changing it does not add or remove any view.
     */
    public List<MoveLayout> getMoveLayoutList() {
        return moveLayoutList;
    }

    public int getViewCount() {
        return moveLayoutList.size();
    }
}
