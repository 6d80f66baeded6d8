package fr.caldetro.android.customerarea.core.network.requests.immoproject;

import fr.caldetro.android.customerarea.core.network.models.immoproject.ImmoProjectResponse;

import io.reactivex.Single;

/**
 * Interface requètes à l'ouverture de l'écran pour ouvrir une page partenaire sur une demande de projet immobilier
 */
public interface ImmoProjectRequest {

	/**
	 * getImmoProject pour wS
	 *
	 * @return Job basé sur le ImmoProject à partir du socle
	 */
	Single<ImmoProjectResponse> getImmoProject();
}
