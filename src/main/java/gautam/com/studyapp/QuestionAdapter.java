/*
 * Binds an array of question strings to RecyclerView rows and opens the Answer screen when a row
 * is tapped. onBindViewHolder fills a holder's text and installs a click callback, and the holder
 * forwards its own row click to that callback with its layout position. The Intent extras use the
 * keys position, question and subject, which Answer reads back.
 */
package gautam.com.studyapp;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    private Context context;
    private String[] question;
    private String subject;

    /**
     * The array is stored as given; getItemCount and binding read it directly, and sub is passed
     * unchanged to every Answer launch.
     */
    public QuestionAdapter(Context context, String[] question, String sub) {
        this.question = question;
        this.context = context;
        subject = sub;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, final int position) {
        holder.question.setText(question[position]);

        holder.setItemClickListener(new QuestionAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int pos) {
                Intent i = new Intent(context, Answer.class);
                i.putExtra("position", pos);
                // pos comes from getLayoutPosition at click time, while the text uses the
                // bind-time position; the two agree unless the layout is changing.
                i.putExtra("question", question[position]);
                i.putExtra("subject", subject);
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return question.length;
    }

    public static class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView questionLayout;
        TextView question;
        OnItemClickListener itemClickListener;

        public QuestionViewHolder(View v) {
            super(v);
            questionLayout = v.findViewById(R.id.layout_questions);
            question = v.findViewById(R.id.tv_questions);

            // The whole row receives clicks. onClick relies on setItemClickListener having run in
            // onBindViewHolder, which happens before any displayed row can be tapped.
            v.setOnClickListener(this);
        }

        public void setItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onClick(View view) {
            itemClickListener.onItemClick(getLayoutPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
