package app.widget;

import android.view.View;
import android.widget.ImageView;

import com.rendalio.misu.widget.CustomerRatingBar;

import java.math.BigDecimal;

/**
 * Handles clicks on one star of a CustomerRatingBar and turns the tapped star's position into a
 * new rating. It compares the tapped child index with the index of the last filled star, and a tap
 * on that star toggles between half and full unless the bar uses full steps.
 */
public class RatingStarClickListener implements View.OnClickListener {

    public final CustomerRatingBar ratingBar;
    public final ImageView starImage;

    public RatingStarClickListener(CustomerRatingBar ratingBar, ImageView starImage) {
        this.ratingBar = ratingBar;
        this.starImage = starImage;
    }

    @Override
    public void onClick(View v) {
        if (CustomerRatingBar.isClickEnabled(ratingBar)) {
            // i ends as the index of the last filled star: truncation gives it for fractional
            // ratings and a whole rating moves down one, so 3.5 gives 3, 3.0 gives 2, and 0 gives
            // -1, sending any tap to the first branch.
            int i = (int) CustomerRatingBar.getStarValue(ratingBar);
            // Building BigDecimal from the float's string form makes the fractional part exact, so
            // a whole rating compares equal to zero.
            BigDecimal bigDecimal1 = new BigDecimal(Float.toString(CustomerRatingBar.getStarValue(ratingBar)));
            BigDecimal bigDecimal2 = new BigDecimal(Integer.toString(i));
            if (bigDecimal1.subtract(bigDecimal2).floatValue() == 0.0f) {
                i--;
            }
            // A tap past the filled stars fills up to and including the tapped one: rating 2.0 (i
            // = 1) and a tap on index 3 set 4.
            if (ratingBar.indexOfChild(v) > i) {
                ratingBar.setStar(ratingBar.indexOfChild(v) + 1);

            } else if (ratingBar.indexOfChild(v) == i) {
                if (CustomerRatingBar.getStepSize(ratingBar) == CustomerRatingBar.StepSize.Full) {
                    return;
                }
                // The tapped star's current drawable is matched against the half drawable by
                // constant state: half becomes full, anything else becomes half.
                if (starImage.getDrawable().getCurrent().getConstantState().equals(
                        CustomerRatingBar.getStarHalfDrawable(ratingBar).getConstantState())) {
                    ratingBar.setStar(ratingBar.indexOfChild(v) + 1);

                } else {
                    ratingBar.setStar((float) (ratingBar.indexOfChild(v) + 0.5));

                }
            } else {
                // A tap below the last filled star sets the rating to that star's position, so
                // index 0 gives 1.0.
                ratingBar.setStar((float) (ratingBar.indexOfChild(v) + 1.0));

            }
        }

    }
}
