/*
 * Renders parallel question, answer and image lists as rows. The question array sets the row
 * count, and the shorter lists fall back to an empty answer or a hidden image. Expansion is kept
 * in a boolean array sized once from the questions. A tap flips one entry and rebinds only that
 * row, whose bind reads the flag to show or hide the answer.
 */
package com.fenvanex.calendar.features.question;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.analytic.tracker.analystic.AnalyticsManager;
import com.bumptech.glide.Glide;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.util.ManagerEvent;

import java.util.List;

/**
 * One row per question. A tap on the question shows or hides its answer. Image i (an asset path
 * such as "qaimages/name.png") goes with question i; rows past the end of the image list show none.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
    private Context context;
    private String[] questions;
    private String[] answers;
    private List<String> images;
    /**
     * Open state per position, so recycled rows show the state of the row they now hold.
     */
    private boolean[] expanded;

    public QuestionAdapter(Context context, String[] questions, String[] answers, List<String> images) {
        this.context = context;
        this.questions = questions;
        this.answers = answers;
        this.images = images;
        // Its length equals getItemCount, so every bound position has a slot. All entries start
        // false, so every answer starts hidden.
        this.expanded = new boolean[questions.length];
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
        return new QuestionHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
        holder.tvQuestion.setText(questions[position]);
        // Answers beyond the number of questions are never shown, and a missing answer becomes
        // empty text. For example, 5 questions with 4 answers leave row 4 without an answer.
        holder.tvAnswer.setText(position < answers.length ? answers[position] : "");
        holder.tvAnswer.setVisibility(expanded[position] ? View.VISIBLE : View.GONE);
        if (position < images.size()) {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(Uri.parse("file:///android_asset/" + images.get(position))).into(holder.ivImage);
        } else {
            // Set explicitly because a recycled holder may still be visible from a row that had an
            // image.
            holder.ivImage.setVisibility(View.GONE);
        }
        holder.tvQuestion.setOnClickListener(view -> {
            // Taken when the tap happens, so the flag that flips belongs to the row this holder
            // shows now.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            AnalyticsManager.getInstance().trackEvent(ManagerEvent.questionExpand());
            expanded[current] = !expanded[current];
            notifyItemChanged(current);
        });
    }

    @Override
    public int getItemCount() {
        return questions.length;
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        TextView tvQuestion;
        TextView tvAnswer;
        ImageView ivImage;

        QuestionHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_qa_question);
            tvAnswer = itemView.findViewById(R.id.tv_qa_answer);
            ivImage = itemView.findViewById(R.id.iv_qa_image);
        }
    }
}
