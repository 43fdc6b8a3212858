/*
 * Opens Main's Q&A tab and checks its list against the question_list and answer_list string
 * arrays, pairing questions and answers by index. The loading spinner must be gone and there must
 * be one row per question. Row 1 shows its question with the image visible and the answer hidden,
 * until a tap on the question shows the matching answer.
 */
package com.fenvanex.calendar.features.question;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvanex.calendar.AppTestSupport;
import com.fenvanex.calendar.R;
import com.fenvanex.calendar.features.mainn.MainActivity;
import com.fenvanex.calendar.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Q&A tab: its questions from the string resources, each opening its answer on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionFragmentTest {

    @Test
    public void qaTabListsTheQuestionsAndATapShowsTheAnswer() {
        AppTestSupport.storeProfile(Utils.addDate(AppTestSupport.TODAY, -3), 28);
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.tap(main.findViewById(R.id.layout_question));
        // The Q&A page is pager position 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        View page = AppTestSupport.page(main, QuestionFragment.class).getView();
        String[] questions = main.getResources().getStringArray(R.array.question_list);
        String[] answers = main.getResources().getStringArray(R.array.answer_list);
        RecyclerView list = page.findViewById(R.id.rv_question);
        assertEquals(View.GONE, page.findViewById(R.id.progress_bar).getVisibility());
        // One row per entry in the questions array.
        assertEquals(questions.length, list.getAdapter().getItemCount());

        // The holder is fetched by adapter position, so row 1 must already be laid out or this
        // returns null.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(questions[1], ((TextView) row.findViewById(R.id.tv_qa_question)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_qa_image).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_qa_answer).getVisibility());

        AppTestSupport.tap(row.findViewById(R.id.tv_qa_question));
        // Fetched again after the tap because the adapter may rebind the position to another
        // holder.
        row = list.findViewHolderForAdapterPosition(1).itemView;
        TextView answer = row.findViewById(R.id.tv_qa_answer);
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals(answers[1], answer.getText().toString());
    }
}
