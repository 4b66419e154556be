{
 "data": [
  {
   "stickerPack": [
    {
     "name": "Collector Ember",
     "publisher": "http://images.example//upload//collector.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    },
    {
     "name": "Collector Frost",
     "publisher": "http://images.example//upload//collector.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    }
   ]
  }
 ]
}
