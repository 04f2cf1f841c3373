// Stand-in replacement for the Android-PickerView library (com.bigkoo.pickerview), written from this app's calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A date picker: one wheel per field enabled by setType (year, month, day, hour, minute, second)
 * below either the app's own layout or a built-in cancel / confirm bar. The wheels keep the date
 * inside the range; returnData hands the date on the wheels to the OnTimeSelectListener.
 */
public class TimePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder options;
    private final FrameLayout root;
    private final LinearLayout container;
    private final Wheel[] wheels = new Wheel[6];
    private final Calendar start;
    private final Calendar end;
    private final Dialog dialog;
    private View clickView;

    public TimePickerView(TimePickerBuilder builder) {
        options = builder;
        Context context = builder.context;
        root = new FrameLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(builder.bgColor);
        root.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        View top = builder.layoutRes != 0
                ? LayoutInflater.from(context).inflate(builder.layoutRes, container, false) : titleBar(context);
        container.addView(top);

        start = builder.startDate != null ? builder.startDate : new GregorianCalendar(1900, 0, 1);
        end = builder.endDate != null ? builder.endDate : new GregorianCalendar(2100, 11, 31);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        int[] values = {date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND)};
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new Wheel(context, LABELS[i], values[i]);
            if (builder.type[i]) {
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        container.addView(row);
        updateRanges();

        if (builder.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            dialog = null;
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(top);
        }
    }

    /** The built-in bar: cancel on the left, confirm on the right. */
    private View titleBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = button(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelListener != null) {
                    options.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        TextView sure = button(context, "确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        return bar;
    }

    private static TextView button(Context context, String text) {
        TextView b = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        b.setPadding(pad, pad, pad, pad);
        b.setTextColor(0xFF057DFF);
        b.setText(text);
        return b;
    }

    /** Narrows month and day to the range and to the month's length, keeping values inside. */
    private void updateRanges() {
        int sy = start.get(Calendar.YEAR), sm = start.get(Calendar.MONTH) + 1, sd = start.get(Calendar.DAY_OF_MONTH);
        int ey = end.get(Calendar.YEAR), em = end.get(Calendar.MONTH) + 1, ed = end.get(Calendar.DAY_OF_MONTH);
        wheels[0].setRange(sy, ey);
        int y = wheels[0].value;
        wheels[1].setRange(y == sy ? sm : 1, y == ey ? em : 12);
        int m = wheels[1].value;
        int days = new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        wheels[2].setRange(y == sy && m == sm ? sd : 1, y == ey && m == em ? ed : days);
        wheels[3].setRange(0, 23);
        wheels[4].setRange(0, 59);
        wheels[5].setRange(0, 59);
    }

    private Date wheelDate() {
        return new GregorianCalendar(wheels[0].value, wheels[1].value - 1, wheels[2].value,
                wheels[3].value, wheels[4].value, wheels[5].value).getTime();
    }

    /**
     * Shows the picker at once. The library slides the picker in and out with an animation, which
     * this stub leaves out, so dismiss also removes it immediately.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else {
            ((ViewGroup) ((Activity) options.context).findViewById(android.R.id.content)).addView(root);
        }
    }

    /** Shows the picker; v is passed on to onTimeSelect. */
    public void show(View v) {
        clickView = v;
        show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        options.timeSelectListener.onTimeSelect(wheelDate(), clickView);
    }

    /** The dialog in dialog mode, otherwise null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The box holding the bar and the wheels; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /** One column of numbers: the selected one in the middle, two neighbours above and below. */
    private class Wheel extends View {
        private final String label;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int rowHeight;
        private int min;
        private int max;
        private int value;
        private float lastY;

        Wheel(Context context, String label, int value) {
            super(context);
            this.label = label;
            this.value = value;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    options.contentTextSize, getResources().getDisplayMetrics()));
            rowHeight = (int) (paint.getTextSize() * 2);
        }

        void setRange(int lo, int hi) {
            min = lo;
            max = hi;
            value = Math.max(lo, Math.min(hi, value));
            invalidate();
        }

        /** The value n rows away from the selected one, or null past an end of a non-cyclic wheel. */
        private Integer valueAt(int n) {
            int v = value + n;
            int span = max - min + 1;
            if (options.cyclic) {
                return min + ((v - min) % span + span) % span;
            }
            return v < min || v > max ? null : v;
        }

        private void step(int n) {
            Integer v = valueAt(n);
            value = v != null ? v : (n < 0 ? min : max);
            updateRanges();
            if (options.timeSelectChangeListener != null) {
                options.timeSelectChangeListener.onTimeSelectChanged(wheelDate());
            }
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            setMeasuredDimension(getDefaultSize(rowHeight * 2, widthSpec), rowHeight * 5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = getWidth() / 2f;
            for (int n = -2; n <= 2; n++) {
                Integer v = valueAt(n);
                if (v != null) {
                    paint.setColor(n == 0 ? options.textColorCenter : options.textColorOut);
                    canvas.drawText(n == 0 ? v + label : String.valueOf(v), x,
                            rowHeight * (n + 2.5f) - (paint.ascent() + paint.descent()) / 2, paint);
                }
            }
            paint.setColor(options.dividerColor);
            canvas.drawLine(0, rowHeight * 2, getWidth(), rowHeight * 2, paint);
            canvas.drawLine(0, rowHeight * 3, getWidth(), rowHeight * 3, paint);
        }

        /** Dragging by one row's height moves the selection by one. */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Only whole-row drags move the wheel, one step per row height as the finger moves.
            // Unlike the library's WheelView, nothing keeps scrolling after a fling once the
            // finger lifts.
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastY = e.getY();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                int rows = (int) ((e.getY() - lastY) / rowHeight);
                if (rows != 0) {
                    lastY += rows * rowHeight;
                    step(-rows);
                }
            }
            return true;
        }
    }
}
