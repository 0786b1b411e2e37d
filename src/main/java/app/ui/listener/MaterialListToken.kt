package app.ui.listener

import com.rendalio.misu.entity.MaterialEntity
import f.i.c.c.a_2

/**
 * Supplies List<MaterialEntity> as the type argument of a_2 and adds no members.
 */
class MaterialListToken : a_2<List<MaterialEntity>>() {

}
