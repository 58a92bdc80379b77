/*
 * Binds a list of QuestionItem objects to RecyclerView rows. Each holder finds its question and
 * answer views once, at creation, and each bind fills both from the item at that position.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rennoto.rtovehicalinformation.R;

import java.util.ArrayList;

import models.QuestionItem;

/**
 * Each question of the bank with its answer below it.
 */
public class QuestionBankAdapter extends RecyclerView.Adapter<QuestionBankAdapter.QuestionHolder> {
    public final Activity activity;
    public final ArrayList<QuestionItem> questions;

    public QuestionBankAdapter(Activity activity, ArrayList<QuestionItem> questions) {
        this.activity = activity;
        this.questions = questions;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(activity.getLayoutInflater().inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        QuestionItem item = questions.get(position);
        // Numbering starts at 1 from the zero-based position, so position 0 with question "Q"
        // shows "1. Q". The number follows the row's place in the list, not anything stored in the
        // item.
        holder.question.setText((position + 1) + ". " + item.question);
        holder.answer.setText(item.answer);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * Keeps both text views found at creation, so binding a recycled row only sets their text.
     */
    public static class QuestionHolder extends RecyclerView.ViewHolder {
        public final TextView question;
        public final TextView answer;

        public QuestionHolder(View view) {
            super(view);
            question = view.findViewById(R.id.question_text);
            answer = view.findViewById(R.id.answer_text);
        }
    }
}
