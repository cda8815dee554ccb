/*
 * Builds the C++ question list: it inflates its layout, loads cplus_question and binds it to a
 * QuestionAdapter tagged "cpp", so a tapped row opens Answer for that subject.
 */
package gautam.com.studyapp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CplusFragment extends Fragment {

    String[] listques;
    private View view;

    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cplus, container, false);
        mContext = getActivity();

        RecyclerView recyclerView = view.findViewById(R.id.question_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        listques = mContext.getResources().getStringArray(R.array.cplus_question);
        // "cpp" makes Answer read cplus_answer at the tapped index, so that array must follow the
        // question order.
        QuestionAdapter adapter = new QuestionAdapter(mContext, listques, "cpp");
        recyclerView.setAdapter(adapter);

        return view;
    }
}
