// Stand-in for nachos' NachoTextView, which the registry doesn't serve.
// A text field whose typed text turns into chips: a chip terminator character ends the token before it, which
// becomes a chip (a blank token just drops the terminator). Every terminator chipifies the text up to it, whatever
// behaviour number it was given. On losing focus the validator, if set, checks the text and fixes it. With
// editing on touch enabled, a tapped chip turns back into plain text to edit.
package com.hootsuite.nachos;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.widget.MultiAutoCompleteTextView;

import com.hootsuite.nachos.chip.Chip;
import com.hootsuite.nachos.tokenizer.ChipTokenizer;
import com.hootsuite.nachos.tokenizer.SpanChipTokenizer;
import com.hootsuite.nachos.validator.NachoValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NachoTextView extends MultiAutoCompleteTextView {

    private final ChipTokenizer chipTokenizer;
    private final Map<Character, Integer> chipTerminators = new HashMap<>();
    private NachoValidator nachoValidator;
    private boolean editChipOnTouch;
    private boolean moveChipToEnd;
    private boolean chipifyUnterminatedTokens;
    private boolean chipifying;

    public NachoTextView(Context context) {
        this(context, null);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.autoCompleteTextViewStyle);
    }

    public NachoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        chipTokenizer = new SpanChipTokenizer(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                chipifyTerminatedTokens(s);
            }
        });
    }

    /**
     * Each key ends a chip when typed; the value is the library's behaviour number.
     */
    public void setChipTerminators(Map<Character, Integer> terminators) {
        chipTerminators.clear();
        if (terminators != null) {
            chipTerminators.putAll(terminators);
        }
        chipifyTerminatedTokens(getText());
    }

    public void setNachoValidator(NachoValidator validator) {
        nachoValidator = validator;
    }

    /**
     * @param moveChipToEnd             the tapped chip's text moves to the end of the field to be edited
     * @param chipifyUnterminatedTokens the other plain tokens become chips first
     */
    public void enableEditChipOnTouch(boolean moveChipToEnd, boolean chipifyUnterminatedTokens) {
        editChipOnTouch = true;
        this.moveChipToEnd = moveChipToEnd;
        this.chipifyUnterminatedTokens = chipifyUnterminatedTokens;
    }

    /**
     * The values of the chips, in order; plain text not yet made a chip is left out.
     */
    public List<String> getChipValues() {
        List<String> values = new ArrayList<>();
        Editable text = getText();
        for (Chip chip : chipTokenizer.findAllChips(0, text.length(), text)) {
            values.add(chip.getText().toString());
        }
        return values;
    }

    private void chipifyTerminatedTokens(Editable text) {
        if (chipifying || text == null || chipTerminators.isEmpty()) {
            return;
        }
        chipifying = true;
        try {
            int i = 0;
            while (i < text.length()) {
                if (!chipTerminators.containsKey(text.charAt(i)) || chipAt(text, i) != null) {
                    i++;
                    continue;
                }
                int start = tokenStart(text, i);
                String token = text.subSequence(start, i).toString().trim();
                CharSequence replacement = token.isEmpty() ? "" : chipTokenizer.terminateToken(token, null);
                text.replace(start, i + 1, replacement);
                i = start + replacement.length();
            }
        } finally {
            chipifying = false;
        }
    }

    /**
     * Where the token ending at index begins: the end of the last chip before it, or the start of the text.
     */
    private int tokenStart(Spanned text, int index) {
        int start = 0;
        for (Chip chip : chipTokenizer.findAllChips(0, index, text)) {
            int end = chipTokenizer.findChipEnd(chip, text);
            if (end <= index && end > start) {
                start = end;
            }
        }
        return start;
    }

    private Chip chipAt(Spanned text, int index) {
        for (Chip chip : chipTokenizer.findAllChips(0, text.length(), text)) {
            if (chipTokenizer.findChipStart(chip, text) <= index && index < chipTokenizer.findChipEnd(chip, text)) {
                return chip;
            }
        }
        return null;
    }

    @Override
    public void performValidation() {
        if (nachoValidator == null) {
            return;
        }
        Editable text = getText();
        if (!nachoValidator.isValid(chipTokenizer, text)) {
            setText(nachoValidator.fixText(chipTokenizer, text));
            setSelection(getText().length());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (editChipOnTouch && isEnabled() && event.getActionMasked() == MotionEvent.ACTION_UP) {
            Chip chip = chipUnder(event.getX(), event.getY());
            if (chip != null) {
                editChip(chip);
            }
        }
        return handled;
    }

    /**
     * The chip drawn at the point (view coordinates), or null.
     */
    private Chip chipUnder(float x, float y) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        Editable text = getText();
        int line = layout.getLineForVertical((int) (y - getTotalPaddingTop() + getScrollY()));
        float lineX = x - getTotalPaddingLeft() + getScrollX();
        for (Chip chip : chipTokenizer.findAllChips(0, text.length(), text)) {
            int start = chipTokenizer.findChipStart(chip, text);
            int end = chipTokenizer.findChipEnd(chip, text);
            if (layout.getLineForOffset(start) != line) {
                continue;
            }
            float left = layout.getPrimaryHorizontal(start);
            float right = layout.getLineForOffset(end) == line ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
            if (right <= left) {
                right = layout.getLineRight(line);
            }
            if (lineX >= left && lineX < right) {
                return chip;
            }
        }
        return null;
    }

    private void editChip(Chip chip) {
        Editable text = getText();
        if (chipifyUnterminatedTokens) {
            List<Pair<Integer, Integer>> tokens = chipTokenizer.findAllTokens(text);
            for (int i = tokens.size() - 1; i >= 0; i--) {
                int start = tokens.get(i).first;
                int end = tokens.get(i).second;
                text.replace(start, end, chipTokenizer.terminateToken(text.subSequence(start, end), null));
            }
        }
        int start = chipTokenizer.findChipStart(chip, text);
        int end = chipTokenizer.findChipEnd(chip, text);
        String value = chip.getText().toString();
        text.removeSpan(chip);
        if (moveChipToEnd) {
            text.delete(start, end);
            text.append(value);
            setSelection(text.length());
        } else {
            text.replace(start, end, value);
            setSelection(start + value.length());
        }
    }
}
